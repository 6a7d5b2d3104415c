package app.action;

import b.b.a.u.a.i;

import app.crossword.App;
import app.data.FileUtils;
import app.locale.GameUtils;
import app.screen.ResetStateListener;
import ui.tutorial.LabelTutorial;
import ui.tutorial.TutorialActor;

public class TutorialStarter implements Runnable {
	public final LevelController screen;
	
	@Override
	public void run() {
		// The bonus word's letters have landed: input, switched off while they flew, comes back.
		screen.letterBoard.enableInput.run();
		// This runs only when the tutorial is unfinished and no overlay is showing. Storing the
		// tutorial as the overlay stops a second one from starting.
		if (!FileUtils.isTutorialDone() && screen.gameScreen.overlay == null) {
			LabelTutorial tutorial = (LabelTutorial) (screen.gameScreen.overlay = new LabelTutorial(screen.gameScreen));
			screen.gameScreen.uiStage.l.j0(tutorial);

			tutorial.highlight(screen.gameScreen.extraWordsButton, TutorialActor.HighlightShape.DISC);
            tutorial.placeHint(180);
			tutorial.showText(GameUtils.translate("bonus_word_tutorial_1"));
			tutorial.container.f0(screen.gameScreen.letterBoard.s + screen.gameScreen.letterBoard.u);
			
			screen.gameScreen.uiStage.l.o = i.enabled;
			tutorial.finishListener = new ResetStateListener(screen.gameScreen);
		}
		
		// This check is independent of the tutorial, so the level 50 dialog shows whether or not
		// the tutorial started.
		if (App.getExtraWordCount() == 50) {
			screen.gameScreen.showDialog(true);
		}
	}

	public TutorialStarter(LevelController screen) {
		this.screen = screen;
	}
}
