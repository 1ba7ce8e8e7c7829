/*
 * Adds only a factory; all behaviour comes from PutTheFishFragment. newInstance returns a fresh
 * instance with no arguments bundle.
 */
package com.velvotix.app.business.fragment;

/**
 * Put-fish tab of PublishActivity3: the PutTheFishFragment page, so the host's send reads its
 * content, images and video as for PutTheFishFragment.
 */
public class PutTheFishFragment2 extends PutTheFishFragment {

    public static PutTheFishFragment2 newInstance() {
        return new PutTheFishFragment2();
    }
}
