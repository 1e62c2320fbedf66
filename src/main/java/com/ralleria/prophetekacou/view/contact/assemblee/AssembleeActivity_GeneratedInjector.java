/*
 * Declares one method through which a component injects an AssembleeActivity instance.
 */
package com.ralleria.prophetekacou.view.contact.assemblee;

public interface AssembleeActivity_GeneratedInjector {
  void injectAssembleeActivity(AssembleeActivity assembleeActivity);
}
