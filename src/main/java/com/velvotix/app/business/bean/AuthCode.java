package com.velvotix.app.business.bean;

/**
 * Raw answer of portal/sms/send; nothing reads its fields.
 */
public class AuthCode extends Entity {
}
