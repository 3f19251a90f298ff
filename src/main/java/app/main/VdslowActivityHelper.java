/*
 * BaseActivity subclass whose constructor takes a VdslowActivity but neither stores nor uses it.
 */
package app.main;

import com.ixvinex.slowandfastmotion.VdslowActivity;

import support.base.activity.BaseActivity;

public class VdslowActivityHelper
        extends BaseActivity
{
    public VdslowActivityHelper(final VdslowActivity activity) {
    }
}
