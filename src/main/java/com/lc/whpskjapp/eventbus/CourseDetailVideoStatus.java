/*
 * Holds one int state, given through its single constructor.
 */
package com.lc.whpskjapp.eventbus;

public class CourseDetailVideoStatus {

    public int state;

    public CourseDetailVideoStatus(int state) {
        this.state = state;
    }
}
