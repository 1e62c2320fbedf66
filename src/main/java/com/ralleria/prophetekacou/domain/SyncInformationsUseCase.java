/*
 * Hands each sync request straight to the repository's syncInformationsFromServer; the repository
 * given at construction is the only state it keeps.
 */
package com.ralleria.prophetekacou.domain;

import com.ralleria.prophetekacou.repository.InformationRepository;

/**
 * Copies the server informations into the local database.
 */
public class SyncInformationsUseCase {

    private final InformationRepository mInformationRepository;

    public SyncInformationsUseCase(InformationRepository informationRepository) {
        mInformationRepository = informationRepository;
    }

    public void syncInformations() {
        mInformationRepository.syncInformationsFromServer();
    }
}
