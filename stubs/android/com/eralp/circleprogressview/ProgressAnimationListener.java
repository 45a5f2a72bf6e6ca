// Stand-in for the CircleProgressView library's listener, which no registry serves here.
package com.eralp.circleprogressview;

public interface ProgressAnimationListener {

    void onValueChanged(float value);

    void onAnimationEnd();
}
