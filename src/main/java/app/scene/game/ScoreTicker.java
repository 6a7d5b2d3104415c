/*
 * Runnable built for the last word of a bonus batch. It counts the coin label up from wordCount
 * below the stored total, so a total of 120 and 5 words count from 115 to 120.
 */
package app.scene.game;

import app.locale.GameUtils;

public class ScoreTicker implements Runnable {

    public final BonusWordGroup group;
    public final int wordCount;

    public ScoreTicker(BonusWordGroup group, int wordCount) {

        this.group = group;
        this.wordCount = wordCount;
    }

    @Override
    public void run() {

        int scoreCount = GameUtils.getCoinCount();
        group.animateScore(scoreCount - wordCount, wordCount,group.onFinished);
    }
}
