package com.obriza.jyk.data

object HostConfig {
    private const val HOST_DEBUG = "http://192.168.1.32:8004/jyk/"
    private const val HOST_PRODUCT = "http://203.0.113.10:8004/jyk/"

    var currentHost = HOST_PRODUCT

    // The production host unless the system property jyk.host names another (e.g. a server on this machine); currentHost is not consulted here
    fun getHost(): String {
        return System.getProperty("jyk.host") ?: HOST_PRODUCT
    }
    val host: String @JvmName("hostValue") get() = getHost()

    // The web pages' production host unless the system property jyk.webHost names another
    private fun getWebHost(): String = System.getProperty("jyk.webHost") ?: "http://203.0.113.11/"

    fun getPrivacyPolicyUrl():String = getWebHost() + "share/Privacypolicy.html"

    fun getServiceAgreementUrl():String = getWebHost() + "share/Serviceagreement.html"

    fun getStatementAndSafeUrl():String = getWebHost() + "share/Securityprotocol.html"

    fun getShareAppUrl():String = getWebHost() + "share/download.html"
    val shareAppUrl: String @JvmName("shareAppUrlValue") get() = getShareAppUrl()

}
