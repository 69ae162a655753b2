// Stand-in for the Baidu location SDK's BDNotifyListener: base of position-reached listeners (never registered here).
package com.baidu.location;

public class BDNotifyListener {
}
