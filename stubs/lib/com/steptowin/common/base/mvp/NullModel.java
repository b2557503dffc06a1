// Stand-in for the maker's base library (com.steptowin): the model of a screen or reply that carries none.
package com.steptowin.common.base.mvp;

import java.io.Serializable;

public class NullModel implements Serializable {
}
