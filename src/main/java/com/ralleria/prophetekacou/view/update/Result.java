/*
 * Outcome of writing a downloaded file to disk, choosing UpdateFragment's success or error path.
 */
package com.ralleria.prophetekacou.view.update;

enum Result {
    Error,
    Success
}
