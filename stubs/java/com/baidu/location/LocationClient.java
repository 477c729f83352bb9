// Stand-in for com.baidu.location (Baidu location SDK): the app only declares a field of this type
// and never uses it.
package com.baidu.location;

public class LocationClient {
}
