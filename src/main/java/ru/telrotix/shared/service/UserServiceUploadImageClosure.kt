/*
 * Uploads a local image file as a multipart POST and passes the decoded Image, or an error, to the
 * callback. The form carries fixed width, height and extension fields plus the file's bytes, read
 * through the service's file system. The request uses the service's HTTP client and token header,
 * and a JSON body is decoded into Image. The whole body sits in one try, so each failure reports
 * ERROR with null.
 */
package ru.telrotix.shared.service

import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.append
import io.ktor.client.request.forms.formData
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.core.writeFully
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import okio.Path.Companion.toPath
import okio.buffer
import okio.use
import ru.telrotix.shared.model.Image

// Uploads the image file at [path] and passes the parsed [Image] to [callback].
internal class UserServiceUploadImageClosure(
    private val path: String,
    private val service: UserService,
    private val callback: OperationCallback<Image>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val okioPath = path.toPath()
            val multipartBody = formData {
                append("width", 200)
                append("height", 200)
                append("extension", "png")
                // The part takes the file's own name, and the entire file is read into a byte
                // array before it is written.
                append(
                    "image",
                    okioPath.name,
                    bodyBuilder = {
                        val bytes = service.fileSystem.source(okioPath).buffer().use { source ->
                            source.readByteArray()
                        }
                        writeFully(bytes)
                    }
                )
            }
            val statement = service.httpClient.prepareRequest {
                method = HttpMethod.Post
                setBody(MultiPartFormDataContent(multipartBody))
                url("/api/v1/image/upload")
                headers {
                    // If no token is set, !! throws, and the catch below reports it as an ERROR.
                    append(UserService.TokenProvider.HEADER, service.tokenProvider.token!!)
                }
            }
            val response = statement.execute()
            // Only status 200 counts as success. Any other code, such as 201, is reported as an
            // error without reading the body.
            if (response.status != HttpStatusCode.OK) {
                service.kermit.d { "Image upload error status: ${response.status}" }
                callback.onComplete(OperationCallback.Status.ERROR, null)
                return
            }
            val bodyText = response.bodyAsText()
            // Malformed or mismatched JSON throws here and ends in the same catch.
            val image = Json.decodeFromString(Image.serializer(), bodyText)
            callback.onComplete(OperationCallback.Status.SUCCESS, image)
        } catch (ex: Exception) {
            service.kermit.d { "Image upload failure: ${ex.message}" }
            callback.onComplete(OperationCallback.Status.ERROR, null)
        }
    }
}
