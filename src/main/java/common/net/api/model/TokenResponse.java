/*
 * Login token reply with access and refresh tokens, expiry time and IM user id.
 */
package common.net.api.model;

/**
 * IM登录的返回值封装
 * 
 */
public class TokenResponse extends BaseResponse {
    /**
     * 登录密码
     */
    public String access_token;

    /**
     * 过期时间
     */
    public long expires_time;

    /**
     * 用户ID
     */
    public String im_user;
    
    public String refresh_token;

}
