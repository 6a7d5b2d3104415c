/*
 * Turns letter-board input back on, then shows a one-time tutorial that points at the extra words
 * button, but only while the tutorial is not done and no overlay is open. It opens a dialog when
 * the extra word count reaches 50.
 */
package app.action;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.crossword.App;
import app.data.FileUtils;
import app.locale.GameUtils;
import app.screen.ResetStateListener;
import ui.tutorial.LabelTutorial;
import ui.tutorial.TutorialActor;

public class TutorialStarter implements Runnable {
	public final LevelController controller;
	
	@Override
	public void run() {
		// The bonus word's letters have landed: input, switched off while they flew, comes back.
		controller.letterBoard.enableInput.run();
		// The new tutorial is stored in overlay, so a later run finds overlay set and adds no
		// second one.
		if (!FileUtils.isTutorialDone() && controller.gameScreen.overlay == null) {
			LabelTutorial tutorial = (LabelTutorial) (controller.gameScreen.overlay = new LabelTutorial(controller.gameScreen));
			controller.gameScreen.uiStage.root.addActor(tutorial);

			tutorial.highlight(controller.gameScreen.extraWordsButton, TutorialActor.HighlightShape.DISC);
            tutorial.placeHint(180);
			tutorial.showText(GameUtils.translate("bonus_word_tutorial_1"));
			tutorial.container.setY(controller.gameScreen.letterBoard.y + controller.gameScreen.letterBoard.height);
			
			controller.gameScreen.uiStage.root.touchable = Touchable.enabled;
			tutorial.finishListener = new ResetStateListener(controller.gameScreen);
		}
		
		// The test is for equality, so the dialog opens only on the run where the count is exactly
		// 50, not on runs above it.
		if (App.getExtraWordCount() == 50) {
			controller.gameScreen.showDialog(true);
		}
	}

	public TutorialStarter(LevelController controller) {
		this.controller = controller;
	}
}
