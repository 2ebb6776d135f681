package com.quariria.nokeeu.key.components.implementation.http.response;

/**
 * 注册用户的应答
 */
public class XRegisterUserResponse extends XBaseResponse {
}
