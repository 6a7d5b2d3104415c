// Stand-in for the Mobile Ads SDK's RewardItem.
package b.d.b.b.a.b0;

public class RewardItem {
    public RewardItem(String type, int amount) {
    }
}
