// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): the coordinate systems.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
