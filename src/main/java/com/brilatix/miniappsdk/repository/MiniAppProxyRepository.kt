/*
 * Empty repository contract for mini-app proxy calls, declaring no members.
 */
package com.brilatix.miniappsdk.repository

interface MiniAppProxyRepository {}
