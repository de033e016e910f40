// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize, not served by any registry): the interface a page implements to name its design size; the stand-in does no screen adaptation, so nothing reads it.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
