// Stand-in for the Mobile Ads SDK's RewardItem.
package b.d.b.b.a.b0;

public class RewardItem {
    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
