/*
 * Holds no state for the towns screen.
 */
package com.ralleria.prophetekacou.controller.activity.ui.contact.ville;

import androidx.lifecycle.ViewModel;

public class VilleViewModel extends ViewModel {
}
