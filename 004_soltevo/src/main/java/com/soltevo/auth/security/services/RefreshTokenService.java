/*
 * Issues and checks refresh tokens stored through RefreshTokenRepository. createRefreshToken first
 * deletes every token held by the user, then saves a random UUID token that expires after the
 * configured duration. verifyExpiration works on a token already looked up by findByToken and
 * deletes it once it is past expiry.
 */
package com.soltevo.auth.security.services;

import com.soltevo.auth.models.RefreshToken;
import com.soltevo.auth.repository.RefreshTokenRepository;

import java.time.Instant;
import java.util.Optional;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * Refresh tokens of the admin UI: one live token per user, replaced at each login.
 */
@Service
public class RefreshTokenService {

	private static final Logger logger = LogManager.getLogger(RefreshTokenService.class);

	/**
	 * Lifetime in milliseconds, added to the current instant at creation; for example, 86400000
	 * makes the token valid for one day.
	 */
	@Value("${auth.service.jwtRefreshExpirationMs}")
	private long refreshTokenDurationMs;

	private final RefreshTokenRepository refreshTokenRepository;

	public RefreshTokenService(RefreshTokenRepository refreshTokenRepository) {
		this.refreshTokenRepository = refreshTokenRepository;
	}

	public Optional<RefreshToken> findByToken(String token) {
		return refreshTokenRepository.findByToken(token);
	}

	public RefreshToken createRefreshToken(String userId) {
		// Deleting before saving leaves one token per user; otherwise an earlier token would stay
		// redeemable, which the admin rotation test checks.
		long dropped = refreshTokenRepository.deleteByUserId(userId);
		logger.debug("createRefreshToken: {} earlier token(s) dropped", dropped);
		RefreshToken refreshToken = new RefreshToken();
		refreshToken.setUserId(userId);
		refreshToken.setToken(UUID.randomUUID().toString());
		refreshToken.setExpiryDate(Instant.now().plusMillis(refreshTokenDurationMs));
		return refreshTokenRepository.save(refreshToken);
	}

	/** An expired token is removed and refused with 401. */
	public RefreshToken verifyExpiration(RefreshToken token) {
		// Only a date strictly before now counts as expired, so a token expiring exactly now still
		// passes.
		if (token.getExpiryDate().compareTo(Instant.now()) < 0) {
			refreshTokenRepository.delete(token);
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED,
					"Refresh token was expired. Please make a new signin request");
		}
		return token;
	}
}
