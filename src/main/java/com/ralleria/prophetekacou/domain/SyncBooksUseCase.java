/*
 * Delegates a single call to the repository's syncBooksFromServer and keeps no other state.
 */
package com.ralleria.prophetekacou.domain;

import com.ralleria.prophetekacou.repository.BookRepository;

/**
 * Copies the server books into the local database.
 */
public class SyncBooksUseCase {

    private final BookRepository mBookRepository;

    public SyncBooksUseCase(BookRepository bookRepository) {
        mBookRepository = bookRepository;
    }

    public void syncBooks() {
        mBookRepository.syncBooksFromServer();
    }
}
