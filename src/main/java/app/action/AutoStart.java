package app.action;

public class AutoStart implements Runnable {
    public final LevelController screen;

	@Override
	public void run() {
		if (!screen.checking && screen.wordQueue.l > 0) {
			// The flag is set before processing, so a repeated run cannot start another word
			// meanwhile.
			screen.checking = true;
	        screen.processNextWord();
	    }
	}

	public AutoStart(LevelController screen) {
		this.screen = screen;
	}
}
