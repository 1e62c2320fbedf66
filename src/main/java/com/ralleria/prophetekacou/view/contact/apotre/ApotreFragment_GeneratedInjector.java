/*
 * Declares one method through which a component injects an ApotreFragment instance.
 */
package com.ralleria.prophetekacou.view.contact.apotre;

public interface ApotreFragment_GeneratedInjector {
  void injectApotreFragment(ApotreFragment apotreFragment);
}
