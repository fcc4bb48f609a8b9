/*
 * Empty interface that declares no methods or constants.
 */
package com.fc62.pipiyang.library.common.base;

public interface BaseModel {

}
