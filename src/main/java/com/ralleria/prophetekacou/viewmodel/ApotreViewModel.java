/*
 * An empty ViewModel that adds no state or methods to the Android base class.
 */
package com.ralleria.prophetekacou.viewmodel;

import androidx.lifecycle.ViewModel;

public class ApotreViewModel extends ViewModel {
}
