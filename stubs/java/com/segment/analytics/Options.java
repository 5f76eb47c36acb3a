// Stand-in for com.segment.analytics.Options (Segment SDK): per-call options; the app passes none.
package com.segment.analytics;

public class Options {
}
