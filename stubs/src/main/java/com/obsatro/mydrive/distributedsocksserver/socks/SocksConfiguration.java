/*
 * Stand-in for the maker's distributed SOCKS server library (not served): the SOCKS server's
 * configuration, its host and port (0 = any free port) and the REST configuration it is given.
 */
package com.obsatro.mydrive.distributedsocksserver.socks;

public class SocksConfiguration {
    public final String host;
    public final int port;
    public final String restUrl;
    public final String restApiKey;

    public SocksConfiguration(String host, int port, String restUrl, String restApiKey) {
        this.host = host;
        this.port = port;
        this.restUrl = restUrl;
        this.restApiKey = restApiKey;
    }
}
