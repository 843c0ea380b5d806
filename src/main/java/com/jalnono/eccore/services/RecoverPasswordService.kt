package com.jalnono.eccore.services

/**
 * Asks the platform to send a password reset e-mail.
 */
interface RecoverPasswordService {
    suspend fun makeRequest(email: String): Result<Unit>
}
