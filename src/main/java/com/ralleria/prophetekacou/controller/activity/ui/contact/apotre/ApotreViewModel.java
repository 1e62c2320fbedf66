/*
 * Holds no state for the ministers screen.
 */
package com.ralleria.prophetekacou.controller.activity.ui.contact.apotre;

import androidx.lifecycle.ViewModel;

public class ApotreViewModel extends ViewModel {
}
