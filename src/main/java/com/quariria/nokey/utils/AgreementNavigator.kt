package com.quariria.nokey.utils

/** The agreement pages are opened by [WebPageNavigator]. */
typealias AgreementNavigator = WebPageNavigator
