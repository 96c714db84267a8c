package com.evtenix.peiwan.json.jsonmodle;

/**
 * An edited user profile kept in local storage until it is sent.
 */
public class UserData {
}
