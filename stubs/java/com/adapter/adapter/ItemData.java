// Stand-in for the delegate-adapter library (com.adapter): the mixed list of items a DelegateAdapter shows.
package com.adapter.adapter;

import java.util.ArrayList;

public class ItemData extends ArrayList<Object> {
}
