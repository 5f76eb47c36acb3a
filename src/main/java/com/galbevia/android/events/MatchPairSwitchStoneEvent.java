/*
 * Pairs a switched flag with a diamond id. The constructor fixes both, and the two getters return
 * them as given.
 */
package com.galbevia.android.events;

public class MatchPairSwitchStoneEvent {
    boolean isStoneSwitched;
    int diamondId;

    public MatchPairSwitchStoneEvent(boolean isStoneSwitched, int diamondId){
        this.isStoneSwitched = isStoneSwitched;
        this.diamondId = diamondId;
    }

    public boolean isStoneSwitched(){return isStoneSwitched;}

    public int getDiamondId(){return diamondId;}
}
