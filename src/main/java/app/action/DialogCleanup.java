/*
 * Plays the panel's scale animation, gives the bonus group's score animation the old coin total
 * and 3, stores that total plus 3, then removes the item's animated icon if it still has one.
 */
package app.action;

import app.locale.GameUtils;
import app.scene.game.BonusWordGroup;
import app.evtelor.board.LevelItem;

public class DialogCleanup implements Runnable {
    public final BonusWordGroup panel;
	public final LevelItem item;
	public final LevelController controller;
	
	@Override
	public void run() {
		panel.showScaleAnimation(null);
	    
	    int coins = GameUtils.getCoinCount();
	    controller.gameScreen.levelPanel.bonusWordGroup.animateScore(coins, 3, null);
	    
	    GameUtils.setCoinCount(coins + 3);
	    
	    if (item.animatedIcon != null) {
	    	item.animatedIcon.remove();
	    	// The field is cleared after remove(), so a second run skips the icon.
	    	item.animatedIcon = null;
	    }
	}

	public DialogCleanup(LevelController controller, BonusWordGroup panel, LevelItem item) {
		this.controller = controller;
		this.panel = panel;
		this.item = item;
	}
}
