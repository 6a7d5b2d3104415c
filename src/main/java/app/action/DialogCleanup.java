package app.action;

import app.locale.GameUtils;
import app.scene.game.BonusWordGroup;
import app.evtelor.board.LevelItem;

public class DialogCleanup implements Runnable {
    public final BonusWordGroup panel;
	public final LevelItem dialog;
	public final LevelController screen;
	
	@Override
	public void run() {
		panel.showScaleAnimation(null);
	    
	    // The count is read before saving, so the animation starts from the old value. The stored
	    // total becomes the old count plus 3.
	    int coins = GameUtils.getCoinCount();
	    screen.gameScreen.levelPanel.bonusWordGroup.animateScore(coins, 3, null);
	    
	    GameUtils.setCoinCount(coins + 3);
	    
	    if (dialog.animatedIcon != null) {
	    	dialog.animatedIcon.T();
	    	// The field is cleared after T(), so a second run skips the icon.
	    	dialog.animatedIcon = null;
	    }
	}

	public DialogCleanup(LevelController screen, BonusWordGroup panel, LevelItem dialog) {
		this.screen = screen;
		this.panel = panel;
		this.dialog = dialog;
	}
}
