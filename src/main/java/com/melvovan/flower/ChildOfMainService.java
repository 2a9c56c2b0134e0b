/*
 * Empty subclass of MainService; it declares no members, so everything is inherited.
 */
package com.melvovan.flower;

import com.galtano.advert.MainService;

public class ChildOfMainService extends MainService {
}
