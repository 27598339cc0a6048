/*
 * Passes a file URL and filename straight to the files repository's download call and returns its
 * result.
 */
package ru.velrefen.domain.usecase.files

import javax.inject.Inject

import ru.velrefen.domain.repository.files.FilesRepository

class DownloadFileUseCase @Inject constructor(
	private val repository: FilesRepository
) {
	suspend operator fun invoke(fileUrl: String, filename: String) = repository.downloadFile(fileUrl, filename)
}
