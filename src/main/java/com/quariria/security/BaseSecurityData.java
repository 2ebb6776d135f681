package com.quariria.security;

/**
 * Base of the security data beans, such as ChallengeResponse.
 */
public class BaseSecurityData {
}
