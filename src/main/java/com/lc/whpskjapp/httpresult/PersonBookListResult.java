/*
 * A three-level tree of titled nodes: each top entry has child1 nodes, and each child1 node has
 * child2 leaves. Every level repeats id, read_id, parent_id and title, and all its classes are
 * Serializable, so the whole tree can be serialized as one object.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

import java.io.Serializable;
import java.util.List;

public class PersonBookListResult extends BaseDataResult implements Serializable {

    public List<DataData> data;

    public static class DataData implements Serializable {
        /**
         * Integer rather than int, so a field that is never filled stays null instead of 0.
         */
        public Integer id;
        public String read_id;
        public Integer parent_id;
        public String title;
        public List<Child1Data> child1;

        public static class Child1Data implements Serializable {
            public Integer id;
            public String read_id;
            public Integer parent_id;
            public String title;
            public List<Child1Data2> child2;

            public static class Child1Data2 implements Serializable {
                public Integer id;
                public String read_id;
                public Integer parent_id;
                public String title;
            }
        }
    }
}
