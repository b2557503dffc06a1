// Stand-in for the maker's base library (com.steptowin): form errors of a 302 reply, field -> messages.
package com.steptowin.common.base;

import java.util.LinkedHashMap;
import java.util.List;

public class WxListStringMap extends LinkedHashMap<String, List<String>> {
}
