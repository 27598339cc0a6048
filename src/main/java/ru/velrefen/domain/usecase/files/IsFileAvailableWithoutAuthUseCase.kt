/*
 * Forwards a file URL to the files repository's availability-without-auth check and returns
 * whatever it reports unchanged.
 */
package ru.velrefen.domain.usecase.files

import javax.inject.Inject

import ru.velrefen.domain.repository.files.FilesRepository

class IsFileAvailableWithoutAuthUseCase @Inject constructor(
	private val repository: FilesRepository
) {
	suspend operator fun invoke(fileUrl: String) = repository.isFileAvailableWithoutAuth(fileUrl)
}
