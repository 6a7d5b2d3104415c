// Stand-in for Play services' Task: a task that is already complete; listeners run at once.
package com.google.android.gms.tasks;

public class Task {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        listener.onComplete(this);
        return this;
    }
}
