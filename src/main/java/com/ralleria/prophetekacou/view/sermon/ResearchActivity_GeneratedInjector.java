/*
 * Declares the Hilt injection method for a ResearchActivity.
 */
package com.ralleria.prophetekacou.view.sermon;

public interface ResearchActivity_GeneratedInjector {
  void injectResearchActivity(ResearchActivity researchActivity);
}
