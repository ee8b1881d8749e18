/*
 * Holds only the @BindingBuildInfo annotation; the class has no members.
 */
package com.obrinex.flashlight;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
