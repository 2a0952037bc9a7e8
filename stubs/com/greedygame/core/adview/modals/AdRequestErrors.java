// Stand-in for GreedyGame's ad request error: the stand-in ad never fails, so none is made.
package com.greedygame.core.adview.modals;

public class AdRequestErrors {
}
