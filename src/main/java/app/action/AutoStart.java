/*
 * Starts work on the controller's next queued word, setting checking first so that later runs do
 * nothing while it stays true and skip an empty queue.
 */
package app.action;

public class AutoStart implements Runnable {
    public final LevelController controller;

	@Override
	public void run() {
		if (!controller.checking && controller.wordQueue.size > 0) {
			controller.checking = true;
	        controller.processNextWord();
	    }
	}

	public AutoStart(LevelController controller) {
		this.controller = controller;
	}
}
