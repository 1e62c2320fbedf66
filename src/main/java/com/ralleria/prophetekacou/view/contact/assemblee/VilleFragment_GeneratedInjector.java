/*
 * Declares the single method that injects dependencies into a VilleFragment.
 */
package com.ralleria.prophetekacou.view.contact.assemblee;

public interface VilleFragment_GeneratedInjector {
  void injectVilleFragment(VilleFragment villeFragment);
}
