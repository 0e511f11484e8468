/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.obriza.looker.services;

public class UdpClientService
{
}
