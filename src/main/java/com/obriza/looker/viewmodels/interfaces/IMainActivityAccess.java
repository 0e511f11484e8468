/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.obriza.looker.viewmodels.interfaces;

public interface IMainActivityAccess
{
}
